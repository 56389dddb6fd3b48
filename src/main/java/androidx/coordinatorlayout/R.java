package androidx.coordinatorlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static final int coordinatorLayoutStyle = 0x7f03011b;
        public static final int keylines = 0x7f03021c;
        public static final int layout_anchor = 0x7f030227;
        public static final int layout_anchorGravity = 0x7f030228;
        public static final int layout_behavior = 0x7f030229;
        public static final int layout_dodgeInsetEdges = 0x7f03025a;
        public static final int layout_insetEdge = 0x7f030264;
        public static final int layout_keyline = 0x7f030265;
        public static final int statusBarBackground = 0x7f03037c;

        private attr() {}
    }

    public static final class id {
        public static final int bottom = 0x7f090099;
        public static final int end = 0x7f090101;
        public static final int left = 0x7f090145;
        public static final int none = 0x7f09019a;
        public static final int right = 0x7f0901c1;
        public static final int start = 0x7f0901fe;
        public static final int top = 0x7f090238;

        private id() {}
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 0x7f110422;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = { 0x7f03021c, 0x7f03037c };
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {
            16842931,
            0x7f030227,
            0x7f030228,
            0x7f030229,
            0x7f03025a,
            0x7f030264,
            0x7f030265
        };
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        private styleable() {}
    }
}
