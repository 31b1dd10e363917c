// Stand-in for AnyLayer 3.x's Align (not served here): the popup placements the app asks for.
package per.goweii.anylayer;

public class Align {

    public enum Direction {
        VERTICAL
    }

    public enum Horizontal {
        ALIGN_LEFT
    }

    public enum Vertical {
        BELOW
    }
}
