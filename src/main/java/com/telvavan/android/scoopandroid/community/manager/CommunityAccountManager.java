package com.telvavan.android.scoopandroid.community.manager;

import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.google.common.collect.Maps;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Invite;
import com.telvavan.scoopapi.api.Relationship;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Manages a local representation of the accounts a user may want to interact with.
 */
public enum CommunityAccountManager
{
	/**
	 * Enum singleton. The constructor runs once, on first access to Instance.
	 */
	Instance;

	private static final String TAG = CommunityAccountManager.class.getSimpleName();

	/**
	 * Field initializers run before the constructor body, so this is set before the repository and
	 * API lookups.
	 */
	private final AccountManager accountManager = ScoopProvider
			.Instance
			.accountManager();
	private AccountsApi accountsApi;
	@NonNull
	private final CommuteRelationshipRepository relationshipRepository;

	/**
	 * Cache keyed by account id. There is no eviction; entries stay until clear().
	 */
	private HashMap<String, CommunityAccountVM> communityAccounts;

	CommunityAccountManager() {
		accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
		relationshipRepository = Injector
				.appContainer
				.getGlobal()
				.getRepository()
				.getCommuteRelationshipRepository();
		communityAccounts = Maps.newHashMap();
	}

	/**
	 * Gets a list of the saved favorites on this account.
	 */
	public Single<List<CommunityAccountVM>> getFavorites() {
		// The cache is only filled when the returned Single is subscribed, because the mapping
		// runs as each result arrives.
		return relationshipRepository
				.getFavorites(false)
				.map(this::convertToCommunityAccounts);
	}

	/**
	 * Gets a list of the invitations to join Community.
	 */
	public Single<List<Invite>> getInvites() {
		// The bearer token is read when this method is called, not when the Single is subscribed.
		return accountsApi.getInvites(accountManager.getBearerToken());
	}

	/**
	 * Caches a {@link CommunityAccountVM}.
	 *
	 * @param communityAccountVM The community account to store.
	 */
	public void addCommunityAccountVM(final CommunityAccountVM communityAccountVM) {
		// An existing entry with the same id is overwritten.
		communityAccounts.put(
				communityAccountVM.getId(),
				communityAccountVM
		);
	}

	/**
	 * Wipes all of the cached {@link CommunityAccountVM}'s.
	 */
	public void clear() {
		// Replaces the map instead of emptying it, so anything holding the old map does not see
		// new entries.
		communityAccounts = Maps.newHashMap();
	}

	/**
	 * Returns a cached Community Account if available, otherwise null.
	 *
	 * @param id The ID of the cached community account.
	 */
	@Nullable
	public CommunityAccountVM getCommunityAccount(final String id) {
		// Returns null for an id that was never cached or was removed by clear().
		return communityAccounts.get(id);
	}

	/**
	 * Entry point for DispatchingFunction: the map step of getFavorites.
	 */
	public static List<CommunityAccountVM> toCommunityAccounts(final CommunityAccountManager manager,
			final List<Relationship> relationships) {
		return manager.convertToCommunityAccounts(relationships);
	}

	/**
	 * Wraps each relationship in a view model and caches it by account id.
	 */
	private List<CommunityAccountVM> convertToCommunityAccounts(final List<Relationship> relationships) {
		final List<CommunityAccountVM> communityAccountVMList = new ArrayList<>();
		// An empty list returns an empty list and leaves the cache unchanged. When two
		// relationships share an account id, the later one wins in the cache but both appear in
		// the list.
		for (final Relationship relationship : relationships) {
			final CommunityAccountVM vm = new CommunityAccountVM(relationship);
			communityAccountVMList.add(vm);
			// Keyed by the relationship's account id, which may differ from the key
			// addCommunityAccountVM uses.
			communityAccounts.put(
					relationship.getAccount().getId(),
					vm
			);
		}

		return communityAccountVMList;
	}
}
