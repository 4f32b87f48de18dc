package com.galrirel.smarthud;

import com.galrirel.smarthud.client.NotificationManager;

import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NotificationTest extends HudTest {

    @Test
    void messagesSlideInAtTheTopRightInTheirKindsColour() throws InterruptedException {
        // The welcome message takes the first slot, so the messages added here stack below it.
        frame(); // sets up the HUD and its welcome message, at y = 30
        NotificationManager n = NotificationManager.get();
        n.info("info!");
        n.warn("warn!");
        n.error("error");
        n.success("done!");
        // A message starts right of the 480 px screen and slides in.
        assertTrue(text(frame(), "warn!").x() > 480); // just added: still off the right edge

        // 350 ms of real time is enough for the slide-in to finish.
        Thread.sleep(350);
        GuiGraphics g = frame();
        // 30 px of text in a 46 px box, 8 px from the right edge
        assertEquals(434, text(g, "warn!").x());
        // 22 px per message: welcome at 30, info at 52, warn at 74.
        assertEquals(74, text(g, "warn!").y());
        assertEquals(0x44BBFF, rgb(text(g, "info!").color()));
        assertEquals(0xFFCC44, rgb(text(g, "warn!").color()));
        assertEquals(0xFF4444, rgb(text(g, "error").color()));
        assertEquals(0x44FF44, rgb(text(g, "done!").color()));
    }

    @Test
    void messageGoesAfterItsTime() throws InterruptedException {
        // Lasts 400 ms, so it is gone by the frame after 450 ms.
        NotificationManager.get().add("short", 0xFFFFFFFF, 400);
        assertDrawn(frame(), "short");
        Thread.sleep(450);
        assertFalse(texts(frame()).contains("short"));
    }
}
