/*
 * Holds the app's shared constants: order status strings, request codes and one Intent extra key,
 * all static finals that need no instance. The rest of the class routes work through the static
 * $change. When $change is non-null, construction and calls to Object's methods go through its
 * _access$dispatch with a method descriptor string. access$super lets that dispatcher reach
 * Object's implementations through private super$ bridges. When $change is null, nothing is routed
 * and constructing the class does no work.
 */
package com.brirora.zskuaiche;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Constant {
    /**
     * Null unless set from outside. Each routing method copies it into a local first, so one call
     * sees one consistent value even if the field changes during the call.
     */
    public static IncrementalChange $change;

    /**
     * Status values are exact, case-sensitive strings, so compare them with equals rather than ==.
     * Strings built at run time, for example from parsed responses, are separate instances even
     * when their text matches.
     */
    public static final String UNPUBLISH = "Unpublish";         //未发布
    public static final String PUBLISH = "Publish";             //已发布
    public static final String CANCELORDER = "CancelOrder";     //已取消的订单
    public static final String TAKEEFFECT = "TakeEffect";       //等待生效中
    public static final String RUNNING   = "Running";           //运行中
    public static final String FINISH   = "Finish";             //已完成
    public static final String NONE   = "None";                 //没有内容

    /*
    * ********************************************************
    * **********************Activity数据传输码**************
    * ********************************************************
    * */
    /* driver*/
    public final static int REQUEST_CODE_DRIVER_ORDER_RECORD       = 1; /* 司机发布订单记录请求 */
    /**
     * With the code above it, the request codes run from 1 to 29 with no gaps or repeats. A new
     * code needs a value no other code uses, or two results could not be told apart by their code.
     */
    public final static int REQUEST_CODE_DRIVER_ORDER_START_PLACE  = 2; /* 司机起始地点详情 */
    public final static int REQUEST_CODE_DRIVER_ORDER_END_PLACE    = 3; /* 司机目的地点详情 */
    public final static int REQUEST_CODE_ORDER_SELECT_PLACE        = 4; /* 选择目的地的界面 */
    public final static int REQUEST_CODE_DRIVER_ORDER_ONGOING      = 5; /* 司机当前订单请求 */
    public final static int REQUEST_CODE_DRIVER_ROB_ORDER_ONGOING  = 6; /* 司机当前抢单请求 */
    public final static int REQUEST_CODE_DRIVER_DRIVER_RELEASE     = 7; /* 司机发布订单请求 */
    /* login*/
    public final static int REQUEST_CODE_LOGIN                     = 8; /* 登录码 */
    public final static int REQUEST_CODE_CLIENT_ORDER_OWNER_RELEASE= 9; /* 货主发布订单请求 */
    public final static int REQUEST_CODE_CLIENT_ORDER_ONGOING      = 10;/* 订单当前订单请求 */
    public final static int REQUEST_CODE_CLIENT_ORDER_RECORD       = 11;/* 订单记录请求 */
    public final static int REQUEST_CODE_SELECT_START_PLACE_FOR_MAP= 12;/* 选择起始地点码 (地图）*/
    public final static int REQUEST_CODE_SELECT_END_PLACE_FOR_MAP  = 13;/* 选择目的地点码 (地图）*/
    public final static int REQUEST_CODE_SELECT_REGISTER_DRIVER    = 14;/* 已切换为司机请求注册*/
    public final static int REQUEST_CODE_SELECT_REGISTER_BUSINESS  = 15;/* 已切换为货主请求注册*/
    public final static int REQUEST_CODE_SELECT_LOGIN_OWNER        = 16;/* 已切换为货主请求登录*/
    public final static int REQUEST_CODE_SELECT_LOGIN_DRIVER       = 17;/* 已切换为司机请求登录*/
    public final static int REQUEST_CODE_SELECT_PHOTO_OWNER_SHOP   = 18;/* 货主选择商铺照片 请求码*/
    public final static int REQUEST_CODE_SELECT_PHOTO_OWNER_BUSINESS = 19; /* 货主选择营业执照照片 请求码*/
    public final static int REQUEST_CODE_SELECT_PHOTO_DRIVER_LICENSE   = 20;/* 司机选择驾驶证照片 请求码*/
    public final static int REQUEST_CODE_SELECT_PHOTO_DRIVER_CAR       = 21; /* 司机选择车辆照片 请求码*/
    public final static int REQUEST_CODE_BUSINESS_EVALUATE         = 22; /* 司机评论货主*/
    public final static int REQUEST_CODE_SEARCH_PLACE              = 23; /* 搜索地点*/
    public final static int REQUEST_CODE_NEAR_BY_MAP_PLACE         = 24; /*附近找车的结果*/
    public final static int REQUEST_CODE_SELECTCAR_TYPE_AND_MODEL  = 25; /*选择车型*/
    public final static int REQUEST_CODE_DRIVER_EVALUATE           = 26; /*货主评论司机*/
    public final static int REQUEST_CODE_SELECT_PHOTO_FEEDBACKS    = 27; /*货主选择反馈图片*/
    public final static int REQUEST_CODE_ORDER_OWNER_WANTCAR       = 28; /*货主发布的订单想要车*/
    public final static int REQUEST_CODE_ORDER_DETAILS             = 29; /*订单详情*/

    /*intent extra param*/
    public final static String SELECT_PLACE_ISNATIONWIDE = "isNationwide"; /*isNationWide实施全国找车*/

    /**
     * Being private, it cannot be reached with new from outside this class, and its body does
     * something only when $change is set.
     */
    private Constant() {
        init$0();
    }

    Constant(Object[] args, InstantReloadException e) {
        init$1(args, e);
    }

    /**
     * Picks the method by methodName's hashCode alone, then runs the matching Object method on
     * target through a super$ bridge, so the dispatcher can still reach Object's version. Numeric
     * args arrive boxed and are unboxed through Number, so any Number works: an Integer 500
     * becomes 500L for wait's timeout. Int and boolean results are boxed, and void calls return
     * null.
     */
    public static Object access$super(Constant target, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // The access$super method does not synchronize, so a caller of either wait
                    // bridge must already hold target's monitor, or Object.wait throws
                    // IllegalMonitorStateException.
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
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
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    // Constant does not implement Cloneable, so Object.clone throws
                    // CloneNotSupportedException here, and the catch below passes it on unchanged.
                    result = target.super$clone();
                    break;
                default:
                    // An unknown name fails with an InstantReloadException that reports the
                    // string, its hash and this class's path, and it leaves through the catch
                    // below as the same object.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/Constant"));
            }
            return result;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through rethrow$ unwrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * With $change set, it asks $change for init$args and runs the constructor branch that comes
     * back through init$1. It then hands this over for init$body. Both steps are skipped when
     * $change is null.
     */
    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/Constant;)V", this);
        }
    }

    /**
     * Chooses a constructor path by the hashCode of the String in args[0]. The first case builds
     * nothing more, the second re-enters init$0, which may dispatch again, and any other name
     * throws InstantReloadException.
     */
    private void init$1(Object[] args, InstantReloadException e) {
        try {
            String constructorName = (String) args[0];
            switch (constructorName.hashCode()) {
                case -1968665286:
                    break;
                case -158674197:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            constructorName, Integer.valueOf(constructorName.hashCode()), "com/brirora/zskuaiche/Constant"));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws its argument unchanged: the cast to T is erased, so checked throwables pass without a
     * throws clause at the caller. The RuntimeException return type only lets callers write throw
     * rethrow$(x) so that branch ends; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ bridge makes one call to the Object version through super, which is how
     * access$super reaches Object behaviour for a target from outside it.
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
