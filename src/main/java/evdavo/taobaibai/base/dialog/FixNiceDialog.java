package evdavo.taobaibai.base.dialog;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.lang.reflect.Field;

/**
 * Dialog base that decides how the fragment is added. Subclasses can rely on the empty convertView when
 * they bind no views.
 */
public abstract class FixNiceDialog extends BaseNiceDialog {

    /**
     * Always allows state loss.
     */
    @Override
    public BaseNiceDialog show(FragmentManager fragmentManager) {
        return showDialog(fragmentManager,true);
    }

    /**
     * Adds this dialog only when isAdded() is false and a manager is given, and nothing is added while
     * isStateSaved() is true. It always returns this. A null tag is replaced by the current time in
     * milliseconds.
     */
    public BaseNiceDialog showDialog(FragmentManager manager,boolean isAllowingStateLoss) {
        if (!isAdded() && manager != null) {
            if (manager.isStateSaved()) return this;
            FragmentTransaction ft = manager.beginTransaction();
            String tag = getTag();
            if (tag == null) {
                tag = String.valueOf(System.currentTimeMillis());
            }
            ft.add(FixNiceDialog.this, tag);
            // The flag picks between the two commit calls: commitNowAllowingStateLoss() when true, commitAllowingStateLoss() otherwise.
            if(isAllowingStateLoss) {
                ft.commitNowAllowingStateLoss();
            }else{
                ft.commitAllowingStateLoss();
            }

        }
        return this;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Dialog dialog = getDialog();
        // A dialog that is already showing is not added a second time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // 通过反射修改DialogFragment内部的显示状态标记
        try {
            // These names must match fields declared on DialogFragment itself. If either is
            // absent, the trace is printed and the fragment is still added.
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mDismissedField.setAccessible(true);
            mShownByMeField.setAccessible(true);
            mDismissedField.set(this, false);
            mShownByMeField.set(this, true);
            mDismissedField.setAccessible(false);
            mShownByMeField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this,tag);
        ft.commitAllowingStateLoss();
    }
}
