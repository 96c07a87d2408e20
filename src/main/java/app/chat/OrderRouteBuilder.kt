/*
 * Supplies the composable content for three navigation destinations, and routeIndex, fixed per
 * instance, picks which one. Navigation calls invoke with the back stack entry and composer.
 * invoke forwards both to body, which calls content. content renders the orders list, an order's
 * details or its chat. The two order screens read "orderId" from the entry's arguments and share
 * the same viewModel and navigator.
 */
package app.chat

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.data.dto.ServiceClient
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.device.ui.TopicSubscribeAction

class OrderRouteBuilder(
    private val viewModel: ServiceClient,
    private val navigator: NavHostController,
    private val routeIndex: Int
): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Held as a composable lambda so that invoke can call it through the Composer; invoke's cast
     * assumes the stored value is a ComposableLambda at runtime.
     */
    private val body: @Composable (NavBackStackEntry) -> Unit = { content(it) }

    /**
     * scope is unused, and the caller's tracker is replaced by 0.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, tracker: Int) {
        (this.body as ComposableLambda).invoke(entry, composer, 0)
    }

    @Composable
    private fun content(
        entry: NavBackStackEntry
    ) : Unit {
        when (this.routeIndex) {
            0 -> {
                OrdersScreen(
                    repository = this.viewModel,
                    navigator = NavigationRoutes(
                        this.navigator,
                        5
                    )
                )
            }
            1 -> {
                 // When arguments or "orderId" is absent, this branch renders nothing; the same id
                 // also becomes the chat action's topicId.
                 val orderIdRoute = entry.arguments?.getString("orderId")
                    if (orderIdRoute != null) {
                        ScreenContent(
                            orderId = orderIdRoute,
                            viewModel = this.viewModel,
                            onBack = NavigationLambda(
                                this.navigator,
                                25
                            ),
                            onChat = TopicSubscribeAction(
                                navigationLambda = this.navigator,
                                topicId = orderIdRoute,
                                index = 1
                            )
                        )
                    }
            }
            else -> {
                 // Any routeIndex other than 0 or 1 lands here, so a missing "orderId" leaves this
                 // destination blank.
                 val orderIdChat = entry.arguments?.getString("orderId")
                    if (orderIdChat != null) {
                        requestChatScreen(
                            orderId = orderIdChat,
                            repository = this.viewModel,
                            onBack = NavigationLambda(
                                this.navigator,
                                26
                            )
                        )
                    }

            }
        }
        return Unit
    }
}
