package self.defense.techniques;

/**
 * Topic screen: shows the page whose id MainActivity sent as "pos", from the app's assets.
 */
public class slime extends acne.treatment.free.slime {
}
