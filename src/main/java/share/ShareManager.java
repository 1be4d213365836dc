package share;

import com.ysc.phone.tv.lvdou.bean.AdmGroup;

import dialog.PackageDialog;
import util.ToastUtil;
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
        switch (kind) {
            case 7:
                if (choice.equals("cancel")) {
                    ToastUtil.show("已取消支付");
                } else {
                    ((PackageDialog) target).order(((AdmGroup.DataBean) argument).getId(), choice);
                }
                break;
        }
    }
}
