/*
 * Builds an OrderHistoryRepository for Dagger by taking a DAO, an order service and a GraphQL
 * error handler from their providers and passing them to the module's provideOrderRepository
 * method. Both the instance get() path and the static helper go through one null check, so a null
 * from the module throws instead of entering the graph.
 */
package com.cynenix.rider.tickethub.di;

import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.payment.network.OrderService;
import com.cynenix.payment.persistence.OrderHistoryDao;
import com.cynenix.payment.repository.OrderHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderHistoryDaggerModule_ProvideOrderRepositoryFactory implements Factory<OrderHistoryRepository> {
    /**
     * The module whose method does the building; every get() call reuses this same instance.
     */
    private final OrderHistoryDaggerModule module;
    private final Provider<OrderHistoryDao> orderHistoryDaoProvider;
    private final Provider<OrderService> orderServiceProvider;
    private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

    public OrderHistoryDaggerModule_ProvideOrderRepositoryFactory(OrderHistoryDaggerModule module, Provider<OrderHistoryDao> orderHistoryDaoProvider, Provider<OrderService> orderServiceProvider, Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
        this.module = module;
        this.orderHistoryDaoProvider = orderHistoryDaoProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
    }

    @Override
    public OrderHistoryRepository get() {
        // Each call asks all three providers for a value, in argument order; whether those are new
        // objects or shared ones depends on the providers' scoping, not on this factory.
        return provideOrderRepository(module, orderHistoryDaoProvider.get(), orderServiceProvider.get(), graphQLErrorHandlerProvider.get());
    }

    public static OrderHistoryDaggerModule_ProvideOrderRepositoryFactory create(OrderHistoryDaggerModule module, Provider<OrderHistoryDao> orderHistoryDaoProvider, Provider<OrderService> orderServiceProvider, Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
        return new OrderHistoryDaggerModule_ProvideOrderRepositoryFactory(module, orderHistoryDaoProvider, orderServiceProvider, graphQLErrorHandlerProvider);
    }

    public static OrderHistoryRepository provideOrderRepository(OrderHistoryDaggerModule instance, OrderHistoryDao orderHistoryDao, OrderService orderService, GraphQLErrorHandler graphQLErrorHandler) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, because the provides method is not marked nullable.
        return Preconditions.checkNotNull(instance.provideOrderRepository(orderHistoryDao, orderService, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
