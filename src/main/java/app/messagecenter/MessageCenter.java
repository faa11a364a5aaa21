/*
 * Keeps a message list for each user id in a map, which can be read directly or as a deferred
 * count.
 */
package app.messagecenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * 消息中心：按用户保存本机收到的消息（没有消息接口），供消息列表与未读数使用
 */
public class MessageCenter {
    public final Map<String, List<String>> messages = new HashMap<>();

    /**
     * 用户的消息列表
     */
    public synchronized List<String> getMessages(String userId) {
        List<String> list = messages.get(userId);
        // When a list is stored, that same list is returned; an unknown user gets a new empty list
        // that is never put into the map.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 查询用户的未读消息数
     */
    public Single<Integer> queryUnreadCount(String userId) {
        // The size is read when the Single is subscribed, not when it is built.
        return Single.fromCallable(() -> getMessages(userId).size());
    }
}
