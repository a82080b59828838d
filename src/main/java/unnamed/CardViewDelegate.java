package unnamed;

/**
 * The card a CardViewImpl acts on (androidx.cardview keeps its CardViewDelegate package-private);
 * CardViewImpl calls none of its members.
 */
public interface CardViewDelegate {
}
