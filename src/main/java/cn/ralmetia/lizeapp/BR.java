/*
 * Integer ids for data binding variables, used as the variableId in setVariable and
 * notifyPropertyChanged; the about, account and add-car bindings accept only 13, viewModel.
 */
package cn.ralmetia.lizeapp;

/**
 * Binding variable ids, in the order of the names in the data binding mapper's table.
 */
public class BR {
    /**
     * Id 0 is also the field id an observable reports for a whole-value change, which the
     * bindings' fieldId 0 checks test.
     */
    public static final int _all = 0;
    public static final int checkClick = 1;
    public static final int downSortClick = 2;
    public static final int footClick = 3;
    public static final int isSh = 4;
    public static final int item = 5;
    public static final int itemClick = 6;
    public static final int key = 7;
    public static final int msg = 8;
    public static final int showClick = 9;
    public static final int state = 10;
    public static final int t = 11;
    public static final int upSortClick = 12;
    public static final int viewModel = 13;
}
