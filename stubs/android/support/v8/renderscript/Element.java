// Stands in for RenderScript's Element: every Allocation here holds ARGB_8888 pixels.
package android.support.v8.renderscript;

public class Element {
    static final Element ARGB = new Element();
}
