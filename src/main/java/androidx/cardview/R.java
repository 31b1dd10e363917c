package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968793;
        public static final int cardCornerRadius = 2130968794;
        public static final int cardElevation = 2130968795;
        public static final int cardMaxElevation = 2130968797;
        public static final int cardPreventCornerOverlap = 2130968798;
        public static final int cardUseCompatPadding = 2130968799;
        public static final int cardViewStyle = 2130968800;
        public static final int contentPadding = 2130968888;
        public static final int contentPaddingBottom = 2130968889;
        public static final int contentPaddingLeft = 2130968890;
        public static final int contentPaddingRight = 2130968891;
        public static final int contentPaddingTop = 2130968892;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099706;
        public static final int cardview_light_background = 2131099707;
        public static final int cardview_shadow_end_color = 2131099708;
        public static final int cardview_shadow_start_color = 2131099709;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165273;
        public static final int cardview_default_elevation = 2131165274;
        public static final int cardview_default_radius = 2131165275;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131951633;
        public static final int CardView = 2131951845;
        public static final int CardView_Dark = 2131951846;
        public static final int CardView_Light = 2131951847;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView = new int[]{16843071, 16843072, 2130968793, 2130968794, 2130968795, 2130968797, 2130968798, 2130968799, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
