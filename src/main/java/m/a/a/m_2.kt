package m.a.a

/** The event bus's subscribe annotation. */
typealias m_2 = org.greenrobot.eventbus.Subscribe
