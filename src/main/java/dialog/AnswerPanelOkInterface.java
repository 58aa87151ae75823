/*
 * Callback that receives a text and an answer string from its caller.
 */
package dialog;

public interface AnswerPanelOkInterface
{

    void handleChoice(String text, String answer);
}
