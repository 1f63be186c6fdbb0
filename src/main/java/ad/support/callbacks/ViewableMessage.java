/*
 * Property message, built only through create, that renders its flag as "viewable: true" or
 * "viewable: false".
 */
package ad.support.callbacks;

final class ViewableMessage extends PropertyMessage {
    private final boolean viewable;

    /**
     * Private, so instances come only from the create factory below.
     */
    private ViewableMessage(boolean viewable) {
        this.viewable = viewable;
    }

    public static ViewableMessage create(boolean viewable) {
        return new ViewableMessage(viewable);
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("viewable: ");
        sb.append(this.viewable ? "true" : "false");
        return sb.toString();
    }
}
