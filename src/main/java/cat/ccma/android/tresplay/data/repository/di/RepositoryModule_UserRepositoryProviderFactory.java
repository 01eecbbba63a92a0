/*
 * Supplies a UserRepository built from four dependencies: a user session data source, a user
 * remote data source, a login-status remote data source and the app dispatchers. The constructor
 * or create stores one provider for each. get() resolves all four and passes them to
 * RepositoryModule's userRepositoryProvider through the static method. The parameter order puts
 * the session source first, and that order is repeated in the constructor, create, get() and the
 * module call.
 */
package cat.ccma.android.tresplay.data.repository.di;

import cat.ccma.android.tresplay.data.datasource.user.LoginStatusRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.user.UserRemoteDataSource;
import cat.ccma.android.tresplay.data.datasource.user.UserSessionDataSource;
import cat.ccma.android.tresplay.data.repository.user.UserRepository;
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_UserRepositoryProviderFactory implements Factory<UserRepository> {
  /**
   * Each of these four providers is resolved only inside get(), once per call.
   */
  private final Provider<UserSessionDataSource> userSessionDataSourceProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<LoginStatusRemoteDataSource> loginStatusRemoteDataSourceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Each provider type is distinct, so passing them in the wrong order fails to compile rather
   * than miswiring the repository.
   */
  public RepositoryModule_UserRepositoryProviderFactory(
      Provider<UserSessionDataSource> userSessionDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<LoginStatusRemoteDataSource> loginStatusRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.loginStatusRemoteDataSourceProvider = loginStatusRemoteDataSourceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are evaluated left to right: session, user remote, login-status remote, then
    // dispatchers. If an earlier provider throws, the later ones are never asked, and the module
    // is not called.
    return userRepositoryProvider(userSessionDataSourceProvider.get(), userRemoteDataSourceProvider.get(), loginStatusRemoteDataSourceProvider.get(), appDispatchersProvider.get());
  }

  public static RepositoryModule_UserRepositoryProviderFactory create(
      Provider<UserSessionDataSource> userSessionDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<LoginStatusRemoteDataSource> loginStatusRemoteDataSourceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // create only wraps the four providers; nothing is resolved here.
    return new RepositoryModule_UserRepositoryProviderFactory(userSessionDataSourceProvider, userRemoteDataSourceProvider, loginStatusRemoteDataSourceProvider, appDispatchersProvider);
  }

  public static UserRepository userRepositoryProvider(
      UserSessionDataSource userSessionDataSource, UserRemoteDataSource userRemoteDataSource,
      LoginStatusRemoteDataSource loginStatusRemoteDataSource, AppDispatchers appDispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so callers
    // either get a repository or an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.userRepositoryProvider(userSessionDataSource, userRemoteDataSource, loginStatusRemoteDataSource, appDispatchers));
  }
}
