// Stand-in for AnyLayer 3.x's Layer (not served here): a content view shown over the screen in a
// full-size container with the background colour; a tap on the container outside the content or
// dismiss() runs the out animator and then removes it. show() returns the layer.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class Layer {
    final Context mContext;
    int mContentRes;
    int mBackgroundColor;
    int mGravity;
    AnimatorCreator mAnimatorCreator;
    private OnVisibleChangeListener mListener;
    FrameLayout mContainer;
    private View mContent;
    private boolean mShown, mDismissing;

    Layer(Context context, int gravity) {
        mContext = context;
        mGravity = gravity;
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        mListener = listener;
        return this;
    }

    public Layer show() {
        if (mShown) {
            return this;
        }
        mShown = true;
        mContainer = new FrameLayout(mContext);
        mContainer.setBackgroundColor(mBackgroundColor);
        mContainer.setOnClickListener(v -> dismiss());
        mContent = LayoutInflater.from(mContext).inflate(mContentRes, mContainer, false);
        mContent.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        lp.gravity = mGravity;
        mContainer.addView(mContent, lp);
        attach();
        if (mListener != null) {
            mListener.onShow(this);
        }
        if (mAnimatorCreator != null) {
            mContent.post(() -> {
                Animator in = mAnimatorCreator.createInAnimator(mContent);
                if (in != null) {
                    in.start();
                }
            });
        }
        return this;
    }

    public void dismiss() {
        if (!mShown || mDismissing) {
            return;
        }
        mDismissing = true;
        Animator out = mAnimatorCreator == null ? null : mAnimatorCreator.createOutAnimator(mContent);
        if (out == null) {
            detach();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                detach();
            }
        });
        out.start();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return mContainer == null ? null : (V) mContainer.findViewById(id);
    }

    // Shows mContainer; the subclass calls onDetached() once it is gone.
    abstract void attach();

    abstract void detach();

    void onDetached() {
        mShown = false;
        mDismissing = false;
        if (mListener != null) {
            mListener.onDismiss(this);
        }
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }
}
