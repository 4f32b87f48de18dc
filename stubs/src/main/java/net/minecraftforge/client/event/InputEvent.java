// Stand-in for Forge's InputEvent; not Forge's code. Key codes and actions are GLFW's.
package net.minecraftforge.client.event;

public class InputEvent {

    public static class Key extends InputEvent {
        private final int key, action;

        /**
         * Scan code and modifiers are dropped here; Forge's event keeps them with getters.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
        }

        public int getKey() { return key; }
        public int getAction() { return action; }
    }

    public static class MouseButton extends InputEvent {
        private final int button, action;

        protected MouseButton(int button, int action, int modifiers) {
            this.button = button;
            this.action = action;
        }

        public int getButton() { return button; }
        public int getAction() { return action; }

        /** Fired before the game handles the button. */
        public static class Pre extends MouseButton {
            public Pre(int button, int action, int modifiers) { super(button, action, modifiers); }
        }
    }
}
