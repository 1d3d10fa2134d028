/*
 * Backs a swipeable list of chat conversations and keeps two lists. conversations holds the rows
 * shown now, which may be filtered. allConversations holds the full set that ConversationFilter
 * searches. The filtering flag tells notifyDataSetChanged whether to copy the shown list into the
 * full one. New rows are inflated and wired with listeners in a(position, viewGroup). a(i, view)
 * fills each row with an avatar, a name, a preview of the last message and its time. Deletion goes
 * from DeleteClickListener to the ItemDeleteListener given to the constructor.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.nbang.domain.RobotUser;
import com.easemob.nbang.utils.SmileUtils;
import com.easemob.nbang.utils.UserUtils;
import com.easemob.util.DateUtils;
import com.easemob.util.EMLog;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumer.model.EasemobUserInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import velvalia.obfuscated.ApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 历史纪录Adapter
 */
public class ConversationAdapter extends com.daimajia.swipe.adapters.a implements Filterable{
    /**
     * Used as the log tag when getMessagePreview meets a message type it has no case for.
     */
    private static final String TAG = ConversationAdapter.class.getSimpleName();
    /**
     * Static, so shared by all instances; it is set whenever a constructor gets a non-null context,
     * and otherwise keeps its last value ("" at first).
     */
    private static String customerServiceName = "";

    /**
     * context and listener have package access because DeleteClickListener and DoubleClickListener
     * read them directly.
     */
    Context context;
    ItemDeleteListener listener;
    /**
     * The rows currently shown, read by getCount, getItem and a(i, view). ConversationFilter
     * replaces its contents on each filter pass.
     */
    List conversations = new ArrayList();
    /**
     * The complete set of conversations. ConversationFilter matches against it, and an empty query
     * restores it.
     */
    List allConversations = new ArrayList();
    /**
     * Set just before notifyDataSetChanged (by ConversationFilter, or on a removal or user info
     * update) so the shown list does not overwrite allConversations; cleared after every notify.
     */
    boolean filtering;
    /**
     * Created once by getFilter and then reused.
     */
    private ConversationFilter filter;
    //logic data model
    private List userInfos = new ArrayList();
    /**
     * The library's shared singleton, so every adapter instance uses the same loader and cache.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Sets up image loading and the service desk name before its early returns, so those are ready
     * even when the adapter starts empty.
     */
    public ConversationAdapter(Context context, ItemDeleteListener listener,
                               List conversations, List userInfos){
        this.context = context;
        this.listener = listener;
        //初始化ImageLoader和DisplayOptions
        this.imageLoader = ImageLoader.getInstance();
        // Runs on each construction with the library's default configuration for this context.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
        // The default avatar is shown while loading, for an empty URL and on failure. Images are
        // cached in memory and on disk, and EXIF orientation is honoured.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_im_def_avatar)
                .showImageForEmptyUri(R.drawable.ic_im_def_avatar)
                .showImageOnFail(R.drawable.ic_im_def_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        // 默认从通讯工具的资源文件中读取.
        if (this.context != null) {
            // Supplies the name shown on the service_desk conversation row.
            customerServiceName = context.getResources().getString(R.string.body_chat_online_custom_service);
        }

        // With a null context or listener, or no conversations, the adapter stays empty.
        if (this.context == null || this.listener == null || conversations == null || conversations.isEmpty()) {
            return;
        }

        // Both lists start with the same contents, so an empty filter query gives back exactly the
        // starting set.
        this.conversations.clear();
        this.conversations.addAll(conversations);
        allConversations.clear();
        allConversations.addAll(conversations);

        // A null or empty list leaves the initial empty list in place.
        if (userInfos == null || userInfos.size() <= 0) {
            return;
        }
        // The caller's list object is kept, not copied, so a later updateUserInfos clears and
        // refills that same list.
        this.userInfos = userInfos;
    }

    /**
     * Searches the list in order and returns the first entry whose user name exactly equals
     * userName. It returns null for an empty name, an empty list or no match. Every item must be
     * an EasemobUserInfo with a non-null user name.
     */
    private EasemobUserInfo findUserInfo(String userName, List userInfos){
        if (TextUtils.isEmpty(userName)) return null;
        if (userInfos == null || userInfos.isEmpty()) return null;
        for (Object item : userInfos) {
            EasemobUserInfo u = (EasemobUserInfo) item;
            if (u.getUserName().equals(userName)) return u;
        }
        return null;
    }
    
    String getStringRes(Context context, int resid){
        return context.getResources().getString(resid);
    }
    
    /**
     * Builds the one-line preview text for a message from its type. For example, an image message
     * with file name "a.jpg" gives the picture string followed by "a.jpg". An unknown type is
     * logged and gives "".
     */
    private String getMessagePreview(EMMessage message, Context context){
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    // location_recv is a format string that takes the sender id; a sent location
                    // shows only the prefix string.
                    digest = String.format(getStringRes(context, R.string.location_recv), message.getFrom());
                } else {
                    digest = getStringRes(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                String imageName = imageBody.getFileName();
                digest = getStringRes(context, R.string.picture) + imageName;
                break;
            case VOICE:// 语音消息
                digest = getStringRes(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getStringRes(context, R.string.video);
                break;
            case TXT: // 文本消息
                // The choice check runs first, so a choice message shows its choice title rather
                // than its raw text. Otherwise, if the is_voice_call attribute is true, the body
                // text is prefixed with the voice call string.
                if(((ChatHelper)HXSDKHelper.getInstance()).hasChoice(message)){
                    digest = ((ChatHelper)HXSDKHelper.getInstance()).getChoiceTitle(message);
                }else if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = getStringRes(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getStringRes(context, R.string.file);
                break;
            default:
                EMLog.e(TAG, "unknow type");
                return "";
        }
        return digest;
    }

    /**
     * The id of the SwipeLayout inside each row. Both row methods below look the layout up with
     * it.
     */
    @Override
    public int a(int i) {
        return R.id.item_conversition_history;
    }

    @Override
    public View a(int position, ViewGroup viewGroup) {
        // Inflates a new row with no parent. It hands a SwipeOpenListener and a
        // DoubleClickListener to the row's SwipeLayout once for each created view, not on every
        // fill.
        View view = View.inflate(context, R.layout.item_list_view_conversition_history, null);
        SwipeLayout sll = (SwipeLayout) view.findViewById(a(position));
        sll.a(new SwipeOpenListener(this));
        sll.setOnDoubleClickListener(new DoubleClickListener(this));

        return view;
    }

    @Override
    public void a(int i, View view) {
        // Fills the row at index i of the shown list, counting from 0. The delete click listener
        // is set again on every fill, so it always carries the row's current position.
        ImageView headImageView = (ImageView)view.findViewById(R.id.mImgViewHead);
        TextView nameView = (TextView)view.findViewById(R.id.mTextViewContactorName);
        TextView msgView = (TextView)view.findViewById(R.id.mTextViewMessage);
        TextView timeView = (TextView)view.findViewById(R.id.mTextViewTime);
        SwipeLayout sll = (SwipeLayout) view.findViewById(a(i));
        view.findViewById(R.id.mBtnDel).setOnClickListener(new DeleteClickListener(this, i, sll));

        EMConversation conversation = (EMConversation)conversations.get(i);
        String userName = conversation.getUserName();
        // An empty user name returns before the avatar, name, message and time are set, so those
        // views keep whatever they showed before.
        if (TextUtils.isEmpty(userName)) return;

        String nick = "";
        EasemobUserInfo userInfo = findUserInfo(userName, userInfos);
        if (userInfo != null) nick = userInfo.getNickName();

        // Without user info the default avatar is shown; the service desk account uses a bundled
        // icon instead of a download.
        if (userInfo != null) {
            if ("service_desk".equals(userInfo.getUserName())) {
                // Cancelling the pending load for this view keeps a download started for a
                // recycled row from replacing the bundled icon.
                this.imageLoader.cancelDisplayTask(headImageView);
                headImageView.setImageResource(R.drawable.ic_online_support);
            } else {
                // The full image URL is the file base URL with the stored avatar path appended.
                this.imageLoader.displayImage(
                        ApiClient.getFileBaseUrl()+ userInfo.getAvatar(), headImageView, this.displayOptions);
            }
        } else {
            this.imageLoader.cancelDisplayTask(headImageView);
            headImageView.setImageResource(R.drawable.ic_im_def_avatar);
        }

        //检查有没有并且更新联系人中的客服昵称
        if ("service_desk".equals(userName)) {
            nameView.setText(customerServiceName);
        } else {
            //获取扩展属性，此处为nickname
            Map map = ((ChatHelper)HXSDKHelper.getInstance()).getExtraInfoMap();
            if (map != null && map.containsKey(userName)) {
                String _nickname = ((RobotUser) map.get(userName)).getNick();
                if (!TextUtils.isEmpty(_nickname)) {
                    nameView.setText(_nickname);
                } else {
                    nameView.setText(userName);
                }
            } else {
                UserUtils.setUserNick(nick, nameView);
            }
        }

        // Message and time are set only when the conversation has messages. SPANNABLE lets the
        // emoticon spans from SmileUtils display.
        if(conversation.getMsgCount()>0){
            EMMessage lastMessage = conversation.getLastMessage();
            msgView.setText(SmileUtils.getSmiledText(context, getMessagePreview(lastMessage, context)), TextView.BufferType.SPANNABLE);
            timeView.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        }
    }

    /**
     * Also removes the conversation from allConversations, which the refresh then leaves as is.
     */
    public void removeConversation(EMConversation conversation) {
        // A null conversation is ignored and triggers no refresh.
        if (conversation != null){
            this.conversations.remove(conversation);
            this.allConversations.remove(conversation);
            this.filtering = true;
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list is ignored and the old user info stays. Setting filtering redraws the
     * current, possibly filtered rows without copying them into allConversations.
     */
    public void updateUserInfos(List userInfos) {
        if (userInfos == null || userInfos.size() <= 0) {
            return;
        }
        this.userInfos.clear();
        this.userInfos.addAll(userInfos);
        this.filtering = true;
        this.notifyDataSetChanged();
    }

    /**
     * index counts from 1: index 1 reads conversations.get(0). An index out of range, such as 0
     * which reads get(-1), is caught and gives null.
     */
    public Object getUserInfoAt(int index){
        if (userInfos == null || userInfos.isEmpty()) return null;
        if (conversations == null || conversations.isEmpty()) return null;

        try {
            EasemobUserInfo retItem = null;
            EMConversation conversation = (EMConversation) conversations.get(index - 1);
            if (conversation == null) return null;
            if (TextUtils.isEmpty(conversation.getUserName()))return null;
            retItem = findUserInfo(conversation.getUserName(), userInfos);
            return retItem;
        } catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * filtering is false here, so the notifyDataSetChanged call also copies the new list into
     * allConversations. A null list therefore empties both lists.
     */
    public void setConversations(List conversations) {
        if (conversations == null){
            this.conversations.clear();
            this.notifyDataSetChanged();
        }else{
            this.conversations.clear();
            this.conversations.addAll(conversations);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (conversations != null && !conversations.isEmpty()){
            return conversations.size();
        }else{
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is given the conversations list object itself, and keeps that reference for
        // the adapter's lifetime.
        if (filter == null) filter = new ConversationFilter(this, conversations);
        return filter;
    }

    @Override
    public Object getItem(int index) {
        if (conversations != null && conversations.size() > 0){
            // Counts from 1 like getUserInfoAt: getItem(1) returns the first shown conversation.
            return conversations.get(index - 1);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // 由过滤结果触发的刷新不覆盖完整列表
        if (!filtering) {
            allConversations.clear();
            allConversations.addAll(conversations);
        }
        filtering = false;
    }

}
