package net.brivolio.library.recognization;

/**
 * 识别引擎 "asr" 事件的回调，由 RecogEventAdapter 从事件名和参数翻译而来
 */
public interface IRecogListener {

    /** asr.loaded：离线资源加载完成 */
    void onOfflineLoaded();

    /** asr.unloaded：离线资源已卸载 */
    void onOfflineUnLoaded();

    /** asr.ready：引擎就绪，可以说话 */
    void onAsrReady();

    /** asr.begin：检测到说话开始 */
    void onAsrBegin();

    /** asr.end：检测到说话结束 */
    void onAsrEnd();

    /** asr.partial，result_type 为 partial_result：临时结果 */
    void onAsrPartialResult(String[] results, RecogResult recogResult);

    /** asr.partial，result_type 为 nlu_result：语义结果（在 data 中） */
    void onAsrOnlineNluResult(String nluResult);

    /** asr.partial，result_type 为 final_result：最终结果 */
    void onAsrFinalResult(String[] results, RecogResult recogResult);

    /** asr.finish，error 为 0：一次识别结束 */
    void onAsrFinish(RecogResult recogResult);

    /** asr.finish，error 不为 0：识别出错 */
    void onAsrFinishError(int errorCode, int subErrorCode, String errorMessage, String descMessage,
                          RecogResult recogResult);

    /** asr.long-speech.finish：长语音结束 */
    void onAsrLongFinish();

    /** asr.volume：音量 */
    void onAsrVolume(int volumePercent, int volume);

    /** asr.audio：录到的音频数据 */
    void onAsrAudio(byte[] data, int offset, int length);

    /** asr.exit：引擎空闲，识别会话已退出 */
    void onAsrExit();
}
