/*
 * Gives twelve property names fixed, distinct int ids from 0 to 11. After _all, the names run in
 * alphabetical order, so other code can refer to a property by number.
 */
package elrilin.rxproperty;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int entries = 2;
    public static final int fontProvider = 3;
    public static final int handlers = 4;
    public static final int itemBinding = 5;
    public static final int occupancy = 6;
    public static final int stepLabel = 7;
    public static final int stepNumber = 8;
    public static final int style = 9;
    public static final int viewModel = 10;
    public static final int visibility = 11;
}
