// Stand-in for the ad SDK's mediation adapter creator under the name the code calls: no adapters.
package app.messages;

public final class bd {
}
