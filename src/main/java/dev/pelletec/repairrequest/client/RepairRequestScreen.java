/*
 * Draws the repair menu on the vanilla anvil background and shows the durability restored per
 * emerald for the input item. Two buttons ask the menu to repair by one unit, or by as many units
 * as can be paid through Lightman's Currency. Clicks travel as container button ids to the menu's
 * clickMenuButton, and the screen itself never changes items. Button visibility and enabled state
 * are re-read from the menu on every container tick.
 */
package dev.pelletec.repairrequest.client;

import dev.pelletec.repairrequest.menu.RepairRequestMenu;
import dev.pelletec.repairrequest.payment.RepairPayment;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class RepairRequestScreen extends AbstractContainerScreen<RepairRequestMenu> {
    private static final ResourceLocation ANVIL_TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/anvil.png");
    private static final Component REPAIR_ONE = Component.translatable("button.repair_request.repair_one");
    private static final Component REPAIR_ALL = Component.translatable("button.repair_request.repair_all");

    private Button repairOneButton;
    private Button repairAllButton;

    public RepairRequestScreen(RepairRequestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Moves the title to the right so it clears the left button, which spans x 6 to 55.
        this.titleLabelX = 60;
    }

    @Override
    protected void init() {
        super.init();
        // Each button sends only its id, and the menu looks up the input item and the payment
        // itself.
        this.repairOneButton = addRenderableWidget(Button.builder(REPAIR_ONE, button -> clickButton(RepairRequestMenu.BUTTON_REPAIR_ONE_LIGHTMAN))
                .bounds(this.leftPos + 6, this.topPos + 18, 49, 18)
                .build());
        this.repairAllButton = addRenderableWidget(Button.builder(REPAIR_ALL, button -> clickButton(RepairRequestMenu.BUTTON_REPAIR_ALL_LIGHTMAN))
                .bounds(this.leftPos + 121, this.topPos + 18, 49, 18)
                .build());
        updateButtonState();
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Re-evaluated each tick because the input item and payment availability can change while
        // the screen stays open.
        updateButtonState();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(ANVIL_TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);

        int repairPerEmerald = this.menu.getRepairAmountPerEmerald();
        if (repairPerEmerald > 0) {
            Component detail = Component.translatable("label.repair_request.per_emerald", repairPerEmerald);
            int detailWidth = this.font.width(detail);
            // Right-aligns the label inside an 8-pixel margin. With the default image width of 176
            // and text 60 wide, x is 176 - 8 - 60 - 2 = 106, and the shaded box spans 104 to 168.
            int detailX = this.imageWidth - 8 - detailWidth - 2;
            int detailY = 69;
            graphics.fill(detailX - 2, detailY - 2, this.imageWidth - 8, detailY + 10, 0x4F000000);
            graphics.drawString(this.font, detail, detailX, detailY, 0x80FF20, false);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        renderTooltip(graphics, mouseX, mouseY);
    }

    private void updateButtonState() {
        boolean lightmanLoaded = RepairPayment.isLightmansCurrencyLoaded();
        // The null checks cover any call made before init has assigned the buttons.
        if (repairOneButton != null) {
            repairOneButton.visible = lightmanLoaded;
            // Both buttons stay hidden when Lightman's Currency is absent. Repair-all also needs a
            // damaged input item, while repair-one only needs one payable unit.
            repairOneButton.active = lightmanLoaded && this.menu.hasLightmanPayment();
        }
        if (repairAllButton != null) {
            repairAllButton.visible = lightmanLoaded;
            repairAllButton.active = lightmanLoaded && this.menu.getLightmanRepairUnits() > 0;
        }
    }

    private void clickButton(int button) {
        if (this.minecraft != null && this.minecraft.gameMode != null) {
            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, button);
        }
    }
}
