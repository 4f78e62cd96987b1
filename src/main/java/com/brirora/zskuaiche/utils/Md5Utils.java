/*
 * Computes MD5 digests of strings and returns them as uppercase hexadecimal text. MD5Encode turns
 * the string into bytes, digests them with MessageDigest, and hands the 16-byte result to
 * byteArrayToHexString. That method converts each byte through byteToHexString and the hexDigits
 * table. Each of these three methods forwards to the shared static $change when it is set.
 */
package com.brirora.zskuaiche.utils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.security.MessageDigest;

/**
 * MD5 工具类
 */
public class Md5Utils {
    /**
     * Null in normal runs; when set, each method routes its call through this object instead of
     * running its body.
     */
    public static IncrementalChange $change;

    public static final String EMPTY_STRING = "";

    public static String str;

    /**
     * Lookup table from a 4-bit value, 0 to 15, to its uppercase hex digit; it is indexed by the
     * high and low halves of a byte.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    // 返回一个字节的两位十六进制字符串
    private static String byteToHexString(byte b) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch(
                    "byteToHexString.(B)Ljava/lang/String;", new Byte(b));
        }

        int n = b;
        // Java bytes are signed, so negative values are shifted into 0..255: b = -1 becomes 255.
        if (n < 0)
            n = 256 + n;
        // Splits the value into two hex digits: 255 gives high 15 and low 15, i.e. "FF"; 26 gives
        // 1 and 10, i.e. "1A".
        int high = n / 16;
        int low = n % 16;
        return hexDigits[high] + hexDigits[low];
    }

    public static String byteArrayToHexString(byte[] b) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch(
                    "byteArrayToHexString.([B)Ljava/lang/String;", new Object[]{b});
        }

        StringBuffer resultSb = new StringBuffer();
        // Each byte adds exactly two characters, so a 16-byte MD5 digest yields 32 characters and
        // an empty array yields an empty string.
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    public static String MD5Encode(String origin) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch(
                    "MD5Encode.(Ljava/lang/String;)Ljava/lang/String;", origin);
        }

        String resultString = null;
        try {
            // A null origin makes this constructor throw NullPointerException, which the catch
            // below swallows, so the method returns null.
            resultString = new String(origin);
            // The MD5 algorithm is looked up by name. If it were unavailable, the catch would
            // leave resultString as the copy of origin.
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            resultString = byteArrayToHexString(md.digest(resultString
                    .getBytes()));
        } catch (Exception ex) {
        }
        // Either the 32-character hex digest or, after an exception, whatever resultString held at
        // that point.
        return resultString;
    }

    /**
     * Runs initDefault, which does nothing while $change is null.
     */
    public Md5Utils() {
        initDefault();
    }

    /**
     * Takes the arguments supplied by the $change dispatch and hands them to initFromArgs.
     */
    Md5Utils(Object[] args, InstantReloadException e) {
        initFromArgs(args, e);
    }

    // Instant Run：按方法名的hashCode分发到父类方法
    public static Object access$super(Md5Utils instance, String methodName, Object... args) {
        // Resolves methodName by its hashCode to one of the super$ helpers. The results of
        // hashCode and equals are boxed, and the void methods give null.
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                // Unmatched names throw InstantReloadException with the name, its hash and a class
                // path string.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/accentrix/zskuaiche/utils/Md5Utils"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void initDefault() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // When $change is set, init$args yields the argument array used by initFromArgs, then
            // init$body is dispatched for this instance.
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/utils/Md5Utils;)V", this);
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            // Compares the hash of the signature string: one case is a no-op, one calls
            // initDefault, and others throw.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 52103736:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/accentrix/zskuaiche/utils/Md5Utils"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Casting to the type parameter lets checked Throwables escape without being declared;
        // callers write throw rethrow$(...) so the statement still ends in a throw.
        throw (T) thrown;
    }

    /**
     * Private bridges to Object's own methods, used only by access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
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

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
