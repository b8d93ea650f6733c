package core.base.kit.common.widget.adapter;

/** The row layout of an item class and the variable id the item is bound under. */
public class ItemLayout {
    private final int variableId;
    private final int layoutId;

    public ItemLayout(int variableId, int layoutId) {
        this.variableId = variableId;
        this.layoutId = layoutId;
    }

    public int getVariableId() {
        return variableId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
