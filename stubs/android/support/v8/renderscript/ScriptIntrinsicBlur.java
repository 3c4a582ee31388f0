// Stands in for RenderScript's ScriptIntrinsicBlur: a Gaussian blur of the input's ARGB pixels in
// plain Java, a horizontal then a vertical pass, reaching radius pixels (sigma radius / 3).
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5;
    private Allocation input;

    /**
     * The element is ignored here, where ScriptIntrinsicBlur rejects one that is not U8 or U8_4.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /**
     * Any value is kept here; ScriptIntrinsicBlur throws unless the radius is above 0 and at most
     * 25.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int r = (int) Math.ceil(radius);
        float sigma = Math.max(radius / 3, 0.1f);
        float[] kernel = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) sum += kernel[i + r] = (float) Math.exp(-i * i / (2 * sigma * sigma));
        for (int i = 0; i < kernel.length; i++) kernel[i] /= sum;
        int[] temp = new int[input.pixels.length];
        pass(input.pixels, temp, input.width, input.height, kernel, 1, input.width);
        pass(temp, output.pixels, input.width, input.height, kernel, input.width, 1);
    }

    // Convolves each pixel with its neighbours step apart along the line, the edges repeated.
    private static void pass(int[] src, int[] dst, int w, int h, float[] kernel, int step, int lineStep) {
        int r = kernel.length / 2;
        int lines = step == 1 ? h : w;
        int length = step == 1 ? w : h;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int x = 0; x < length; x++) {
                float a = 0, red = 0, g = 0, b = 0;
                for (int i = -r; i <= r; i++) {
                    int p = src[base + Math.min(Math.max(x + i, 0), length - 1) * step];
                    float k = kernel[i + r];
                    a += k * (p >>> 24);
                    red += k * (p >> 16 & 255);
                    g += k * (p >> 8 & 255);
                    b += k * (p & 255);
                }
                dst[base + x * step] = Math.round(a) << 24 | Math.round(red) << 16 | Math.round(g) << 8 | Math.round(b);
            }
        }
    }
}
