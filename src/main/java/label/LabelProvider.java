package label;

/**
 * An item that can show itself in a list or picker by a text label (e.g. DictData's dictLabel).
 */
public interface LabelProvider {
    String getLabel();
}
