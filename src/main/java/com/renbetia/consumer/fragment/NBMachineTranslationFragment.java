/*
 * Runs a chat-style translation screen: typed text is sent to a TranslateRequest, and messages can
 * be spoken back or captured by voice. onCreate runs initData, which picks the default languages,
 * seeds two welcome messages and builds the message adapter. onViewCreated then runs bindViews,
 * initRecorder and initSynthesizer in that order, and bindViews and both inits read the languages
 * initData set. Speech takes one of two paths, chosen by whether the languages carry ASR cap keys:
 * the HCI VoiceRecorder and VoicePlayer, or a SpeechEngine made by SpeechEngineFactory. onDestroy
 * releases the HCI system.
 */
package com.renbetia.consumer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renbetia.consumer.activity.LanguagesOfMachineTranslateActivity;
import com.renbetia.consumer.adapter.MessageAdapter2;
import com.renbetia.consumer.widget.AudioRecorder;
import com.renbetia.consumeriw.R;
import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.asr.AsrConfig;
import com.velvalia.hcicloudsdk.common.asr.AsrInitParam;
import com.velvalia.hcicloudsdk.common.tts.TtsConfig;
import com.velvalia.hcicloudsdk.common.tts.TtsInitParam;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.LanguageOfMachineTranslate;
import obtevo.nblibrary.model.Message;

import velvalia.obfuscated.AudioSource;
import velvalia.obfuscated.PauseLength;
import velvalia.obfuscated.DisplayText;
import velvalia.obfuscated.PcmFormat;
import velvalia.obfuscated.PcmEncoding;
import velvalia.obfuscated.RecognitionMode;
import velvalia.obfuscated.SpeechEngine;
import velvalia.obfuscated.SpeechEngineFactory;
import velvalia.obfuscated.SpeechOptions;
import velvalia.obfuscated.VoiceRecorder;
import velvalia.obfuscated.VoicePlayer;
import velvalia.obfuscated.MessageClickListener;
import velvalia.obfuscated.HciAccount;
import velvalia.obfuscated.TranslateRequest;
import velvalia.obfuscated.SpeechConfig;
import velvalia.obfuscated.LanguageUtils;

/**
 * 机器翻译 Fragment
 */
public class NBMachineTranslationFragment extends Fragment implements View.OnClickListener,
        MessageClickListener {

    /**
     * Static, so it is shared by every instance, and each initRecorder call replaces it with a
     * handler bound to the newest fragment.
     */
    static Handler recorderHandler = null;
    RelativeLayout recordingContainer;
    ImageView micImage;
    TextView recordingHint;

    /**
     * Collects recognized text. startSpeechSession resets it to empty before each cloud
     * recognition.
     */
    StringBuffer pendingText = new StringBuffer("");
    String lastInput = "";

    VoiceRecorder recorder;             // 录音识别器
    private HciAccount capKeyProvider;  // 能力KEY提供对象

    /**
     * Final and only ever added to. initRecorder sets the audio format, encoding and first capKey,
     * and startRecording overwrites capKey and adds realtime on later calls.
     */
    final AsrConfig asrConfig = new AsrConfig();  // 配置对象
    private String capKey = null;          // 当前使用的能力

    private TtsConfig ttsConfig = null;    // 配置项对象
    private VoicePlayer ttsPlayer = null;   // 合成播放器
    private TranslateRequest textTranslator; // 文本翻译引擎

    PowerManager.WakeLock wakeLock; // 电源锁
    AnimationDrawable micAnimation;

    MessageAdapter2 messageAdapter;
    private AudioRecorder recordingPopup;
    /**
     * The same list object is handed to MessageAdapter2, so an add followed by
     * notifyDataSetChanged shows up in the list view.
     */
    List messages = new ArrayList<>();
    private LinearLayout audioLayout;
    private TextView sourceLanguageText, targetLanguageText;
    private ImageButton removeButton;
    private TextView selectedLanguageText;
    private ListView messageList;
    private RelativeLayout inputLayout;
    private ImageButton inputTypeButton, sendButton;
    EditText inputEdit;
    private Button voiceButton;

    /**
     * Fourteen recording-animation frames, built in initData.
     */
    Drawable[] micFrames;
    private LanguageOfMachineTranslate sourceLanguage;
    LanguageOfMachineTranslate targetLanguage;

    /**
     * Handed to AudioRecorder in initData, so the recording popup reports back through this
     * handler.
     */
    private Handler uiHandler = new ImageSwitchHandler(this);

    /**
     * Builds a new cloud engine on every call and plays a raw resource through that engine's
     * player as 16 kHz, mono, signed 16-bit PCM. onClick2 uses it to play the start tone before
     * cloud playback.
     */
    private void startRecognition(int soundResId) {
        // 获取语音引擎实例
        SpeechEngine asrEngine = SpeechEngineFactory.create(getActivity(),
                SpeechConfig.serverUri, "YOUR_APP_KEY");

        asrEngine.getAudioPlayer().setPlayerListener(new PlayerStopListener(this));

        // 播放应用包内的提示音
        PcmFormat audioFmt = new PcmFormat(PcmEncoding.SignedLinear16, 16000, 1);
        AudioSource audioSource = new AudioSource(getActivity(), soundResId, audioFmt);
        asrEngine.getAudioPlayer().play(audioSource);
    }

    /**
     * Reads sourceLanguage and targetLanguage names straight away, so initData must have set both
     * before the view is created.
     */
    private void bindViews(View contentView) {
        audioLayout = (LinearLayout) contentView.findViewById(R.id.mLLayoutAudio);
        audioLayout.setOnClickListener(this);
        sourceLanguageText = (TextView) contentView.findViewById(R.id.mTextViewFromLanguage);
        sourceLanguageText.setText(sourceLanguage.getName());
        targetLanguageText = (TextView) contentView.findViewById(R.id.mTextViewToLanguage);
        targetLanguageText.setText(targetLanguage.getName());
        removeButton = (ImageButton) contentView.findViewById(R.id.mImgBtnRemove);
        removeButton.setOnClickListener(this);
        selectedLanguageText = (TextView) contentView.findViewById(R.id.mTextViewSelectedLanguage);
        selectedLanguageText.setOnClickListener(this);
        inputLayout = (RelativeLayout) contentView.findViewById(R.id.mRLayoutInputText);
        inputTypeButton = (ImageButton) contentView.findViewById(R.id.mImgBtnInputType);
        inputTypeButton.setOnClickListener(this);
        inputEdit = (EditText) contentView.findViewById(R.id.mEditTextInputContent);
        voiceButton = (Button) contentView.findViewById(R.id.mBtnPressVoiceRecorder);
        voiceButton.setOnTouchListener(new VoiceTouchListener(this));
        sendButton = (ImageButton) contentView.findViewById(R.id.mImgBtnSend);
        sendButton.setOnClickListener(this);
        //-- 加载录音界面
        recordingContainer = (RelativeLayout) contentView.findViewById(R.id.mRLayoutRecordingContainer);
        micImage = (ImageView) contentView.findViewById(R.id.mMicImage);
        recordingHint = (TextView) contentView.findViewById(R.id.mRecordingHint);

        messageList = (ListView) contentView.findViewById(R.id.mListViewMsgs);
        messageList.setAdapter(messageAdapter);
    }

    /**
     * Empty text adds nothing. Otherwise a type 1 message with the text as title is shown, and a
     * new TranslateRequest replaces the previous one, from the source code to the target code,
     * reporting to TranslateResultCallback.
     */
    void sendTextTranslation(String text) {
        if (!TextUtils.isEmpty(text)) {
            Message message = new Message();
            message.setType(1);
            message.setTitle(text);
            message.setLanguage(sourceLanguage);
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
            // 从源语言翻译到目标语言,输入是文字，输出也是文字，一个请求即可
            textTranslator = new TranslateRequest(new TranslateResultCallback(this));
            textTranslator.setFrom(sourceLanguage.getTranslateCode());
            textTranslator.setTo(targetLanguage.getTranslateCode());
            textTranslator.setQuery(text);
            textTranslator.prepareParams();
        }
    }

    /**
     * Cloud playback path. The parameter shadows the field, so the caller's language, not the
     * current target, sets the display-text language code.
     */
    void playText(LanguageOfMachineTranslate targetLanguage, String msg) {
        SpeechEngine ttsEngine = SpeechEngineFactory.create(getActivity(), SpeechConfig.serverUri, "YOUR_APP_KEY");
        // 准备合成条件参数
        SpeechOptions synthParameters = new SpeechOptions();
        synthParameters.setDisplayText(new DisplayText(targetLanguage.getLanguageCode()));
        //将合成结果播放至Speaker
        ttsEngine.speak(msg, synthParameters, new TtsEventListener(this));
    }

    /**
     * A null argument leaves that label showing its previous name.
     */
    private void updateLanguageTexts(LanguageOfMachineTranslate sourceLanguage, LanguageOfMachineTranslate targetLanguage) {
        if (sourceLanguage != null) sourceLanguageText.setText(sourceLanguage.getName());
        if (targetLanguage != null) targetLanguageText.setText(targetLanguage.getName());
    }

    // 获取一些崭新的对象
    private void initData() {

        // Screen-dim wake lock tagged for this screen. It is only created here.
        wakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "machine_translate");
        micFrames = new Drawable[]{
                getResources().getDrawable(R.drawable.record_animate_01),
                getResources().getDrawable(R.drawable.record_animate_02),
                getResources().getDrawable(R.drawable.record_animate_03),
                getResources().getDrawable(R.drawable.record_animate_04),
                getResources().getDrawable(R.drawable.record_animate_05),
                getResources().getDrawable(R.drawable.record_animate_06),
                getResources().getDrawable(R.drawable.record_animate_07),
                getResources().getDrawable(R.drawable.record_animate_08),
                getResources().getDrawable(R.drawable.record_animate_09),
                getResources().getDrawable(R.drawable.record_animate_10),
                getResources().getDrawable(R.drawable.record_animate_11),
                getResources().getDrawable(R.drawable.record_animate_12),
                getResources().getDrawable(R.drawable.record_animate_13),
                getResources().getDrawable(R.drawable.record_animate_14),
        };
        // 实例化录音弹出窗口
        recordingPopup = new AudioRecorder(uiHandler);
        // Index 0 becomes the source and index 2 the target, so the loaded list must hold at least
        // three languages. addWelcomeMessages needs both set, and the adapter is built last, over
        // the seeded list.
        List languages = LanguageUtils.loadLanguages(getActivity());
        sourceLanguage = (LanguageOfMachineTranslate) languages.get(0);
        targetLanguage = (LanguageOfMachineTranslate) languages.get(2);
        addWelcomeMessages();
        messageAdapter = new MessageAdapter2(getActivity(), messages, this);
    }

    // 使用SDK自带播放器播放合成音
    final void speakText(LanguageOfMachineTranslate targetLanguage, String msg) {
        // Empty text shows a toast and returns before any player state changes.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), "灵云合成文本为空！请重新录音", Toast.LENGTH_SHORT).show();
            return;
        }

        // 将语言的合成配置更新为目标语言
        ttsConfig = new TtsConfig();
        ttsConfig.addParam("audioFormat", "pcm16k16bit");
        ttsConfig.addParam("capKey", targetLanguage.getTtsCapKey()); // 目标语言的合成能力
        ttsConfig.addParam("speed", "5");
        // 播放合成音
        // 判断播放器状态是否为播放或暂停，是则停止播放
        if (ttsPlayer.getPlayerState() == 2 || ttsPlayer.getPlayerState() == 3) {
            ttsPlayer.stop();
        }
        // 再次判读播放器的实时状态，如果是空闲的，则可以开始播放
        if (ttsPlayer.getPlayerState() == 1) {
            // 进行合成播放
            ttsPlayer.play(msg, ttsConfig.getStringConfig());
        } else {
            Toast.makeText(getActivity(), "播放器内部状态错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Seeds one type 1 message, whose text is in the title, in the source language, and one type 0
     * message, whose text is in the body, in the target language. onClick2 picks title or body by
     * the same type.
     */
    private void addWelcomeMessages() {
        Message msgFrom = new Message();
        msgFrom.setType(1);
        msgFrom.setTitle(getResources().getString(R.string.machine_translate_def_from));
        msgFrom.setLanguage(sourceLanguage);
        messages.add(msgFrom);
        Message msgTo = new Message();
        msgTo.setType(0);
        msgTo.setBody(getResources().getString(R.string.machine_translate_def_to));
        msgTo.setLanguage(targetLanguage);
        messages.add(msgTo);
    }

    /**
     * When both languages have ASR cap keys, the HCI recorder starts with the source key, but only
     * if its state is 1, and nothing happens in any other state. If either key is empty, cloud
     * recognition runs instead.
     */
    final void startRecording() {
        if (!TextUtils.isEmpty(sourceLanguage.getAsrCapKey()) && !TextUtils.isEmpty(targetLanguage.getAsrCapKey())) {
            // 将语言的识别条件更新为源语言
            asrConfig.addParam("capKey", sourceLanguage.getAsrCapKey());
            if (recorder.getRecorderState() == 1) {
                // 判断当前录音器状态，只有在空闲状态下，才能开始识别
                asrConfig.addParam("realtime", "yes");
                // 开始录音以及识别
                recorder.start(asrConfig.getStringConfig(), capKey);
            }
        } else {
            startSpeechSession();
        }
    }

    /**
     * The same test startRecording uses to choose the HCI recorder.
     */
    final boolean isLanguagesReady() {
        return !TextUtils.isEmpty(sourceLanguage.getAsrCapKey()) && !TextUtils.isEmpty(targetLanguage.getAsrCapKey());
    }

    /**
     * Cloud recognition in the source language with short pause detection and auto stop. Start,
     * stop and error tones are 16 kHz mono PCM resources with no message tone, and results go to
     * AsrEventListener.
     */
    private void startSpeechSession() {
        // 清空识别结果
        pendingText = new StringBuffer("");

        // 获取语音引擎实例
        SpeechEngine asrEngine = SpeechEngineFactory.create(getActivity(),
                SpeechConfig.serverUri, "YOUR_APP_KEY");

        // 准备识别条件参数
        SpeechOptions synthParameters = new SpeechOptions();
        synthParameters.setPauseLength(PauseLength.Short);
        synthParameters.setRecognitionMode(RecognitionMode.DEFAULT);
        synthParameters.setDisplayText(new DisplayText(sourceLanguage.getLanguageCode()));
        PcmFormat audioFmt = new PcmFormat(PcmEncoding.SignedLinear16, 16000, 1);
        AudioSource startHintSound = new AudioSource(getActivity(), R.raw.sk_start, audioFmt);
        AudioSource errorHintSound = new AudioSource(getActivity(), R.raw.sk_error, audioFmt);
        AudioSource stopHintSound = new AudioSource(getActivity(), R.raw.sk_stop, audioFmt);
        AudioSource messageHintSound = null;

        synthParameters.setPrompts(startHintSound, stopHintSound, errorHintSound, messageHintSound);
        synthParameters.setAutoStop(true);

        // 开始识别
        asrEngine.recognize(synthParameters, new AsrEventListener(this));

    }

    /**
     * Must run after initData, because the default capKey at the end comes from sourceLanguage.
     */
    private void initRecorder() {
        // 创建用于处理识别及录音状态改变消息的Handler
        recorderHandler = new TranslationMessageHandler(this);
        // 获取能力Key提供对象
        capKeyProvider = HciAccount.getInstance();
        // 获取识别能力Key
        String initCapKeys = capKeyProvider.getAsrCapKey();
        if (!initCapKeys.equals("asr.cloud.grammar")) {
        }
        recorder = new VoiceRecorder();
        // 构造识别引擎初始化参数
        AsrInitParam param = new AsrInitParam();
        String appPath = getActivity().getBaseContext().getFilesDir().getPath();
        // The library path is derived from the files directory. For example, /data/data/app/files
        // becomes /data/data/app/lib, and String.replace changes every "files" in the path.
        String resPath = appPath.replace("files", "lib");

        // 设置前置识别能力
        param.addParam("initCapKeys", initCapKeys);

        // 设置识别引擎资源路径
        param.addParam("dataPath", resPath);

        // 设置资源文件类型
        param.addParam("fileFlag", "android_so");

        // 初始化识别引擎
        recorder.init(param.getStringConfig(), new RecorderEventListener(this));

        //初始化配置项对象为默认配置
        asrConfig.addParam("capKey", sourceLanguage.getAsrCapKey()); // 源语言,机器翻译
        asrConfig.addParam("audioFormat", "pcm16k16bit");
        asrConfig.addParam("encode", "speex");
    }

    // 目标语言的合成引擎初始化
    private boolean initSynthesizer() {
        // Same resource path rule as initRecorder, with the target language's TTS cap key as the
        // initial capability.
        TtsInitParam param = new TtsInitParam();

        // 应用资源文件路径
        String appPath = getActivity().getBaseContext().getFilesDir().getAbsolutePath();
        String resPath = appPath.replace("files", "lib");
        param.addParam("dataPath", resPath);
        // 设置前置合成能力
        param.addParam("initCapKeys", targetLanguage.getTtsCapKey()); // 目标语言.合成
        param.addParam("fileFlag", "android_so");

        ttsPlayer = new VoicePlayer();
        ttsConfig = new TtsConfig();

        // 初始化SDK自带播放器
        ttsPlayer.init(param.getStringConfig(), new TtsPlayerEventListener(this));
        // Reports whether the player reached state 1 right after init.
        return ttsPlayer.getPlayerState() == 1;
    }

    /**
     * Swaps only when both languages are set, and refreshes both labels to match.
     */
    private void swapLanguages() {
        if (sourceLanguage != null && targetLanguage != null) {
            LanguageOfMachineTranslate temp = sourceLanguage;
            sourceLanguage = targetLanguage;
            targetLanguage = temp;
            sourceLanguageText.setText(sourceLanguage.getName());
            targetLanguageText.setText(targetLanguage.getName());
        }
    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick2(Message message, View imageView) {
        if (message == null) return;
        LanguageOfMachineTranslate language = message.getLanguage();
        if (language == null) return;
        // Type 1 messages speak their title and other types their body. A language with no ASR cap
        // key goes through the cloud engine, with the start tone then playText. Otherwise it goes
        // through speakText on the HCI player.
        boolean startClick = message.getType() == 1;
        String msg = startClick ? message.getTitle() : message.getBody();
        if (TextUtils.isEmpty(language.getAsrCapKey())) {
            startRecognition(R.raw.sk_start); // 辅助播放声音
            playText(language, msg);
        } else {
            speakText(language, msg);
        }
        // 以下是自定义的播放动画代码
        if (imageView != null) {
            // The tapped icon's drawable is assumed to be an AnimationDrawable. It is stopped
            // before start so a second tap restarts it from the first frame.
            micAnimation = (AnimationDrawable) ((ImageView) imageView).getDrawable();
            if (micAnimation != null) {
                if (micAnimation.isRunning()) {
                    micAnimation.stop();
                }
                micAnimation.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 101 matches the language picker started in onClick, and both
                // languages are replaced from its result extras.
                case 101:
                    if (data != null) {
                        sourceLanguage = data.getParcelableExtra("source_language");
                        targetLanguage = data.getParcelableExtra("target_language");
                        updateLanguageTexts(sourceLanguage, targetLanguage);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnRemove:
                // Clears the conversation through the adapter, not through the messages list
                // directly.
                messageAdapter.clear();
                break;
            case R.id.mLLayoutAudio:
                swapLanguages();
                break;
            case R.id.mTextViewSelectedLanguage:
                Intent intent = new Intent(getActivity(), LanguagesOfMachineTranslateActivity.class);
                intent.putExtra("source_language", sourceLanguage);
                intent.putExtra("target_language", targetLanguage);
                startActivityForResult(intent, 101);
                break;
            case R.id.mImgBtnInputType:
                // Toggles between text entry and the hold-to-talk button, and clears the text both
                // ways. The keyboard is hidden only when switching to voice.
                if (inputEdit.getVisibility() == View.VISIBLE) {
                    inputTypeButton.setImageResource(R.drawable.ic_translate_keyboard);
                    inputEdit.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.VISIBLE);
                    inputEdit.setText("");
                    hideKeyboard();
                } else {
                    inputTypeButton.setImageResource(R.drawable.ic_translate_voice);
                    inputEdit.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.GONE);
                    inputEdit.setText("");
                }
                break;
            case R.id.mImgBtnSend:
                String text = inputEdit.getText().toString();
                // Empty input shows a toast and returns before sendTextTranslation.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getActivity(), "翻译内容为空！", Toast.LENGTH_LONG).show();
                    return;
                }
                sendTextTranslation(text);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.nb_fragment_machine_translation, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the HCI SDK when the fragment is destroyed.
        HciCloudSys.hciRelease();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Recorder and synthesizer setup need the view already bound and the languages from
        // initData.
        initRecorder();
        initSynthesizer();
    }
}
