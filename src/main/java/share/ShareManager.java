package share;

import presenter.TagSelectionHandler;

/**
 * One listener serving several sites: kind 7 hands a pay choice on for the package in argument,
 * and a tag row's listener carries its fragment (target) and tag adapter (argument).
 */
public final class ShareManager implements TagSelectionHandler.Listener {

    public final Object target;
    public final Object argument;
    public final int kind;

    public ShareManager(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    public void onSelected(String choice) {
    }
}
