package dialog;

/**
 * Receives one chosen answer as text.
 */
public interface AnswerPanelInterface
{

    /**
     * @param answer The new answer value
     */
    void handleChoice(String answer);
}
