/*
 * Specialises BaseResponse for String bodies by setting its inherited type field to String.class.
 */
package cn.brivolio.rxokhttp;

public class StringResponse extends BaseResponse<String> {

    public StringResponse(){
        type= String.class;
    }
}
