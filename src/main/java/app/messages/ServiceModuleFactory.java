/*
 * Factory that assembles a new ServiceModule on each get from seven injected providers: a context,
 * a request context, an ad unit config, ad signals, an event logger, an activity tracker and a
 * string value. Nothing is cached, so every call reads each provider again and returns a distinct
 * module.
 */
package app.messages;

import android.content.Context;

public final class ServiceModuleFactory implements ProviderFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<RequestContext> requestContextProvider;
    public final ValueProvider<AdUnitConfig> adUnitConfigProvider;
    public final ValueProvider<AdSignals> adSignalsProvider;
    public final ValueProvider<EventLogger> eventLoggerProvider;
    public final ValueProvider<ActivityTracker> activityTrackerProvider;
    public final ValueProvider<String> stringProvider;

    public ServiceModuleFactory(ValueProvider<Context> contextProvider, ValueProvider<RequestContext> requestContextProvider,
            ValueProvider<AdUnitConfig> adUnitConfigProvider, ValueProvider<AdSignals> adSignalsProvider,
            ValueProvider<EventLogger> eventLoggerProvider, ValueProvider<ActivityTracker> activityTrackerProvider,
            ValueProvider<String> stringProvider) {
        this.contextProvider = contextProvider;
        this.requestContextProvider = requestContextProvider;
        this.adUnitConfigProvider = adUnitConfigProvider;
        this.adSignalsProvider = adSignalsProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        // Three providers are cast to concrete module classes and read through their own getters,
        // so they must be a ContextModule, an AdUnitConfigModule and an AdSignalsModule, or get
        // fails with ClassCastException.
        Context context = ((ContextModule) this.contextProvider).getContext();
        // The remaining four providers are read through the plain get of ValueProvider.
        RequestContext requestContext = this.requestContextProvider.get();
        AdUnitConfig adUnitConfig = ((AdUnitConfigModule) this.adUnitConfigProvider).getAdUnitConfig();
        AdSignals adSignals = ((AdSignalsModule) this.adSignalsProvider).getAdSignals();
        EventLogger eventLogger = this.eventLoggerProvider.get();
        ActivityTracker activityTracker = this.activityTrackerProvider.get();
        String value = this.stringProvider.get();
        // Values are passed in the same order in which the providers were given to this factory's
        // constructor.
        return new ServiceModule(context, requestContext, adUnitConfig, adSignals, eventLogger, activityTracker, value);
    }
}
