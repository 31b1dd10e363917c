// Stand-in for AnyLayer 3.x's DialogLayer (not served here): the layer in a full-screen
// android.app.Dialog, its content placed by gravity (centre by default).
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class DialogLayer extends Layer {
    private Dialog mDialog;

    DialogLayer(Context context) {
        super(context, Gravity.CENTER);
    }

    DialogLayer(Context context, int gravity) {
        super(context, gravity);
    }

    public DialogLayer contentView(int layoutId) {
        mContentRes = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        mBackgroundColor = mContext.getColor(colorRes);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        mAnimatorCreator = creator;
        return this;
    }

    @Override
    void attach() {
        // The stub hosts the layer in an android.app.Dialog, while AnyLayer adds its layers to the
        // activity's decor view instead.
        mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                DialogLayer.this.dismiss();
            }
        };
        mDialog.setContentView(mContainer);
        mDialog.setOnDismissListener(d -> onDetached());
        mDialog.show();
    }

    @Override
    void detach() {
        mDialog.dismiss();
    }
}
