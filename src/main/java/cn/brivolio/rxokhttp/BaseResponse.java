package cn.brivolio.rxokhttp;

import java.lang.reflect.Type;

/**
 * Base of the typed responses. A subclass sets {@link #type} to the class its body is read as,
 * because the generic argument is erased at runtime.
 */
public class BaseResponse<T> {

    protected Type type;
}
