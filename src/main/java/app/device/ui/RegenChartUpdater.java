/*
 * Publishes chart data into the devices view model as a one-shot coroutine body. invoke builds a
 * fresh copy through create and runs invokeSuspend. That call replaces the model's state with a
 * WaterFlowUiState built from two captured lists and the two lists of a RegenChartData. Both
 * variant branches run the same code, so the variant does not change what is stored.
 */
package app.device.ui;

import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RegenChartUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create keeps 0 as 0 and turns any other value into 1.
     */
    public final int variant;
    public final RegenChartData chartData;
    public final List markers;
    public final List list;
    /**
     * Holds the DevicesViewModel passed first to the constructor; setState is called on it.
     */
    public final DevicesViewModel repository;

    public RegenChartUpdater(DevicesViewModel devicesVM, RegenChartData chartData, List regens, List syncRegens, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.repository = devicesVM;
        this.chartData = chartData;
        // regens is stored as markers and syncRegens as list, and both go into the state ahead of
        // the chart data's own two lists.
        this.markers = regens;
        this.list = syncRegens;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        if (this.variant != 0) {
            return new RegenChartUpdater(this.repository, this.chartData, this.markers, this.list, continuation, 1);
        }
        return new RegenChartUpdater(this.repository, this.chartData, this.markers, this.list, continuation, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                RegenChartUpdater regenChartUpdater = (RegenChartUpdater) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                regenChartUpdater.invokeSuspend(unit);
                return unit;
            default:
                RegenChartUpdater regenChartUpdater2 = (RegenChartUpdater) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                regenChartUpdater2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                DevicesViewModel devicesVM = this.repository;
                // The first two arguments are always false and null. The cast cannot fail for data
                // built through the RegenChartData constructor, which accepts only a List.
                devicesVM.setState(WaterFlowUiState.create(false, null, this.markers, this.list, (List) this.chartData.markers, this.chartData.list));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                DevicesViewModel devicesVM2 = this.repository;
                devicesVM2.setState(WaterFlowUiState.create(false, null, this.markers, this.list, (List) this.chartData.markers, this.chartData.list));
                return Unit.INSTANCE;
        }
    }
}
