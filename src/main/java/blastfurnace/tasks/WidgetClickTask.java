package blastfurnace.tasks;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;

/**
 * Looks up the widget from its info on each execute and clicks its first action; it returns false,
 * without clicking, when the widget is not currently available.
 */
public class WidgetClickTask extends Task2 {

    private final WidgetInfo widgetInfo;

    public WidgetClickTask(String name, WidgetInfo widgetInfo) {
        super(name);
        this.widgetInfo = widgetInfo;
    }

    @Override
    public boolean execute(TaskContext ctx) {
        Widget widget = Widgets.get(widgetInfo);
        if (widget == null)
            return false;

        widget.interact(0);
        return true;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }
}
