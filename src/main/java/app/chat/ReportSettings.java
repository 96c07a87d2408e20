/*
 * Three static f1.a_2 instances built from ComposableSingletons members, each with false and its
 * own int.
 */
package app.chat;

public abstract class ReportSettings {
    public static final f1.a_2 reportRangeKey = new f1.a_2(ComposableSingletons.nextButton, false, 2111504801);
    public static final f1.a_2 reportFilterKey = new f1.a_2(ComposableSingletons.noPlannedWorks, false, -1957467224);
    public static final f1.a_2 reportSortKey = new f1.a_2(ComposableSingletons.previousButton, false, 527707050);
}
