/*
 * Gives EventBus a prebuilt map from each subscriber class to its handler methods, so registration
 * can look handlers up instead of scanning classes. It lists three classes:
 * ConversationListFragment's onMessageEvent on the posting thread, priority 0 and sticky;
 * ContactListFragment's onMessageEvent on the main thread; and EventBusHelper's onEventBus on the
 * main thread, which takes EventBusHelper itself as the event type. Each entry passes true as the
 * second argument so superclasses are checked as well.
 */
package com.teldatix.job;

import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.main.tab4.contactList.ContactListFragment;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.utils.EventBusHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Filled once when the class loads and only read afterwards.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Being sticky, this handler also receives the last posted sticky MessageEvent when the
        // fragment registers.
        putIndex(new SimpleSubscriberInfo(ConversationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", MessageEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ContactListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", MessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(EventBusHelper.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", EventBusHelper.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class, so a second entry for the same class would replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed in the static block.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
