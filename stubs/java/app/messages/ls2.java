// Stand-in for the ad SDK's client registry under the name the code calls.
package app.messages;

public final class ls2 {
}
