/*
 * Static fields shared across the process; AdapterMenu writes iMenu_id when a card is tapped.
 */
package id.ac.syrenex.siakadunwmataram.Utiliti;

public class Globals {
    public static String sVar1;
    public static String sVar2;
    public static int iMenu_id;
    public static int[] myArr = new int[10];
}
