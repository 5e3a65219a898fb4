package blastfurnace.tasks;

/**
 * A named step whose execute acts through the shared context and returns false when it cannot act.
 */
public abstract class Task2 {

    protected final String name;

    public Task2(String name) {
        this.name = name;
    }

    public abstract boolean execute(TaskContext ctx);

    public String getName() {
        return name;
    }
}
