/*
 * Invocation handler with two modes, chosen by the kind passed to the constructor. In mode 0 it
 * writes the Method called on the proxy into the h_2 target and returns null. Any other kind finds
 * the called method again by declaring class name, method name and parameter types, using the
 * class loader that loaded l_2. It then invokes that method on the l_2 target.
 */
package com.facebook.ads.internal.dynamicloading;

import H0.l_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class g_2 implements InvocationHandler {
    public final int a;
    public final Object b;

    public g_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (this.a) {
            case 0:
                // Remembers the last method called on the proxy
                if (!"toString".equals(method.getName())) {
                    ((h_2) this.b).a = method;
                }
                return null;
            default:
                // Forwards the call to the matching method resolved through the delegate's class loader
                l_2 target = (l_2) this.b;
                ClassLoader classLoader = l_2.class.getClassLoader();
                try {
                    return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Rethrows the callee's own exception, so proxy callers see it and not the
                    // reflection wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e2) {
                    throw new RuntimeException("Reflection failed for method " + method, e2);
                }
        }
    }
}
