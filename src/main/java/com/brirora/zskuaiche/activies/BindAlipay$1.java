/*
 * Carries the generic type Map<String, Object> in its superclass declaration, so Gson's TypeToken
 * can supply that full parameterized type at run time. getType gives the parameterized type and
 * getRawType gives Map. The class also keeps a BindAlipay reference. When the static $change is
 * set, construction is routed through its _access$dispatch, and access$super lets the dispatcher
 * call an instance's TypeToken and Object methods through private super$ bridges.
 */
package com.brirora.zskuaiche.activies;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class BindAlipay$1 extends TypeToken<Map<String, Object>> {
    public static IncrementalChange $change;

    public final BindAlipay activity;

    /**
     * The implicit TypeToken() constructor runs first and reads the type argument from this
     * class's generic superclass, so the type is fixed before any dispatch. activity is then
     * stored before init$0, so it is set when a dispatched init$body receives this.
     */
    public BindAlipay$1(BindAlipay bindAlipay) {
        activity = bindAlipay;
        init$0(bindAlipay);
    }

    /**
     * TypeToken() also runs first on this path, so the captured type is still Map<String, Object>;
     * only activity depends on what init$1 returns.
     */
    BindAlipay$1(Object[] args, InstantReloadException instantReloadException) {
        activity = init$1(args, instantReloadException);
    }

    /**
     * Builds the array itself plus bindAlipay for init$args, then reads slot 1 back for init$body.
     * It passes the returned selection to init$1 and ignores init$1's result. Without $change it
     * does nothing.
     */
    private void init$0(BindAlipay bindAlipay) {
        IncrementalChange change = $change;
        BindAlipay dispatchedBindAlipay;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = bindAlipay;
            Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/BindAlipay;)Ljava/lang/Object;",
                    args);
            dispatchedBindAlipay = (BindAlipay) args[1];
            init$1(constructorArgs, null);
        } else {
            dispatchedBindAlipay = bindAlipay;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/BindAlipay$1;Lcom/brirora/zskuaiche/activies/BindAlipay;)V",
                    this, dispatchedBindAlipay);
        }
    }

    // 执行 init$args 选中的构造过程，返回其中传入的 BindAlipay
    private BindAlipay init$1(Object[] args, InstantReloadException instantReloadException) {
        try {
            String constructorName = (String) args[0];
            switch (constructorName.hashCode()) {
                case -335370329:
                    // 父类已由 TypeToken() 构造，TypeToken(Type) 在此包外不可调用
                    return null;
                // This name also builds nothing more and returns null, so activity stays null.
                case -15909576:
                    return null;
                case 971259761:
                    // Reruns init$0 with the BindAlipay from args[1] and returns that same object
                    // as the value for activity.
                    init$0((BindAlipay) args[1]);
                    return (BindAlipay) args[1];
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorName, Integer.valueOf(constructorName.hashCode()), "com/brirora/zskuaiche/activies/BindAlipay$1"));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Extends the Object table with TypeToken's getType, getRawType and three isAssignableFrom
     * overloads. Those three have distinct case labels, so the names that reach them must differ
     * from one another. args[0] is cast to each overload's parameter type, so an argument of the
     * wrong type throws ClassCastException, which is rethrown as-is.
     */
    public static Object access$super(BindAlipay$1 target, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1426440227:
                    {
                        // Boolean answers are boxed as Boolean before returning, and void methods
                        // such as notify return null.
                        boolean assignableFrom = target.super$isAssignableFrom((Class) args[0]);
                        result = new Boolean(assignableFrom);
                        break;
                    }
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case -122617257:
                    {
                        boolean assignableFrom = target.super$isAssignableFrom((Type) args[0]);
                        result = new Boolean(assignableFrom);
                        break;
                    }
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1386366032:
                    {
                        boolean assignableFrom = target.super$isAssignableFrom((TypeToken) args[0]);
                        result = new Boolean(assignableFrom);
                        break;
                    }
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1591159936:
                    // Gives the raw Class of the captured type, here Map, without its type
                    // arguments.
                    result = target.super$getRawType();
                    break;
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 1942542894:
                    // Gives the full parameterized Type, Map<String, Object>, which keeps the key
                    // and value types that getRawType drops.
                    result = target.super$getType();
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/activies/BindAlipay$1"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws its argument unchanged, checked or not, through an erased cast. The RuntimeException
     * return type exists only so callers can write throw rethrow$(x); it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Each isAssignableFrom bridge makes one direct call to the TypeToken version through super,
     * picked by its parameter type.
     */
    private boolean super$isAssignableFrom(Class from) {
        return super.isAssignableFrom(from);
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private boolean super$isAssignableFrom(Type from) {
        return super.isAssignableFrom(from);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$isAssignableFrom(TypeToken from) {
        return super.isAssignableFrom(from);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private Class super$getRawType() {
        return super.getRawType();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Type super$getType() {
        return super.getType();
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
