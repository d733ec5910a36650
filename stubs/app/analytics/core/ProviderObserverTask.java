// Stand-in for the analytics SDK's task that takes an observer off a provider (the API-key listener wants only the first config).
package app.analytics.core;

public final class ProviderObserverTask extends Task2 {
    public final Provider provider;
    public final Observer observer;

    public ProviderObserverTask(Provider provider, Observer observer) {
        this.provider = provider;
        this.observer = observer;
    }

    @Override
    public void execute() {
        provider.observers.remove(observer);
    }
}
