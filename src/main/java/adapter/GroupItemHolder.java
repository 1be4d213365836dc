package adapter;

/** A row of the package list; its click (crash ActionClickListener kind 3) reaches listener, the dialog. */
public final class GroupItemHolder {

    public final Object listener;

    public GroupItemHolder(Object listener) {
        this.listener = listener;
    }
}
