/*
 * Eight static f1.a_2 instances, each built from a ComposableSingletons member, false and an int
 * constant of its own.
 */
package app.chat;

public abstract class SearchSettings {
    /**
     * Fields are built in textual order when this class is first used, and reading
     * ComposableSingletons here starts its initialization if that has not run yet.
     */
    public static final f1.a_2 searchFilterKey = new f1.a_2(ComposableSingletons.blockIcon, false, -209755849);
    public static final f1.a_2 searchHistoryKey = new f1.a_2(ComposableSingletons.cabinetTitle, false, 1765392788);
    public static final f1.a_2 searchLimitKey = new f1.a_2(ComposableSingletons.calendarIcon, false, -548259019);
    public static final f1.a_2 searchPageKey = new f1.a_2(ComposableSingletons.fieldIcon, false, -379007434);
    public static final f1.a_2 searchQueryKey = new f1.a_2(ComposableSingletons.listIcon, false, -1810760706);
    public static final f1.a_2 searchScopeKey = new f1.a_2(ComposableSingletons.analyticsTitle, false, 1596141203);
    public static final f1.a_2 searchSortKey = new f1.a_2(ComposableSingletons.calendarTitle, false, 1426889618);
    public static final f1.a_2 searchTypeKey = new f1.a_2(ComposableSingletons.requestsTitle, false, 783470491);
}
