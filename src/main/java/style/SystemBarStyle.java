/*
 * Status and navigation bar settings; the boxed fields use null for not set, while the int
 * brightness fields default to 0.
 */
package style;

public class SystemBarStyle {
    public Integer statusBarColor;
    public int statusBarIconBrightness;
    public Boolean statusBarContrastEnforced;
    public Integer navigationBarColor;
    public int navigationBarIconBrightness;
    public Integer navigationBarDividerColor;
    public Boolean navigationBarContrastEnforced;
}
