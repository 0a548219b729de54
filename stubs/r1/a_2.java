package r1;

import java.util.HashMap;
import java.util.Map;

import Z0.h_2;
import b1.k_2;
import i1.p_2;
import u1.b_2;

/**
 * Stand-in for Glide's request options base as this build's classes reach it: every option method
 * records its setting under its own name and returns this; n marks the options as locked.
 */
public abstract class a_2 implements Cloneable {
    public Map<String, Object> options = new HashMap<>();
    public boolean n;

    /**
     * This ignores n. Glide throws IllegalStateException when options locked by lock() are
     * changed.
     */
    private a_2 set(String name, Object value) {
        options.put(name, value);
        return this;
    }

    /** Takes over every setting of the other options. */
    public a_2 a(a_2 other) {
        options.putAll(other.options);
        return this;
    }

    public a_2 b() {
        return set("b", true);
    }

    public a_2 c_4() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.options = new HashMap<>(options);
            copy.n = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object clone() {
        return c_4();
    }

    public a_2 d(Class resourceClass) {
        return set("resourceClass", resourceClass);
    }

    public a_2 e(k_2 signature) {
        return set("signature", signature);
    }

    public a_2 f(p_2 strategy) {
        return q(p_2.g, strategy);
    }

    public a_2 i() {
        n = true;
        return this;
    }

    public a_2 j() {
        return set("j", true);
    }

    public a_2 k() {
        return set("k", true);
    }

    public a_2 l() {
        return set("l", true);
    }

    public a_2 n(int width, int height) {
        return set("size", new int[]{width, height});
    }

    public a_2 o() {
        return set("o", true);
    }

    public a_2 q(h_2 option, p_2 value) {
        return set(option.key, value);
    }

    public a_2 r(b_2 transformation) {
        return set("transformation", transformation);
    }

    public a_2 s() {
        return set("s", true);
    }

    public a_2 v() {
        return set("v", true);
    }
}
