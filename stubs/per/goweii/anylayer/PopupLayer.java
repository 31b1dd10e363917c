// Stand-in for AnyLayer 3.x's PopupLayer (not served here): the layer in a PopupWindow that
// covers the screen below the anchor, its content at the top left: the one placement that the
// app asks for (VERTICAL, ALIGN_LEFT, BELOW, inside), so the setters only keep the chain.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupLayer extends DialogLayer {
    private final View mAnchor;
    private PopupWindow mPopup;

    PopupLayer(View anchor) {
        super(anchor.getContext(), Gravity.TOP | Gravity.START);
        mAnchor = anchor;
    }

    public PopupLayer direction(Align.Direction direction) {
        return this;
    }

    public PopupLayer horizontal(Align.Horizontal horizontal) {
        return this;
    }

    public PopupLayer vertical(Align.Vertical vertical) {
        return this;
    }

    public PopupLayer inside(boolean inside) {
        return this;
    }

    @Override
    void attach() {
        int[] location = new int[2];
        mAnchor.getLocationInWindow(location);
        int height = mAnchor.getRootView().getHeight() - location[1] - mAnchor.getHeight();
        mPopup = new PopupWindow(mContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setOnDismissListener(this::onDetached);
        mPopup.showAsDropDown(mAnchor);
    }

    @Override
    void detach() {
        mPopup.dismiss();
    }
}
