/*
 * Contract a screen implements for toasts, loading indicator and error display.
 */
package evdavo.taobaibai.base.ibase;

public interface IBaseView {

    void showToast(String msg);
    void showLoading(String msg);
    void hideLoading();
    void showError();
}
