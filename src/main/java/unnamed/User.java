package unnamed;

/**
 * The signed-in user that AppSession can hold. Nothing sets or reads its fields, so it has none.
 */
public class User {
}
